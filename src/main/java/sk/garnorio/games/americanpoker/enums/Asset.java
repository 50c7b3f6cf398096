/*
 * Catalogues every image, sound effect, music track and font the game uses, each constant pairing
 * a relative file path with the libGDX class to load it as and optional loader parameters, the
 * same three arguments that AssetManager.load accepts. Textures take their parameters from
 * Tex.texParams(). Sounds, music and fonts pass null, which libGDX loaders treat as their
 * defaults. Static lookup maps are filled once when the enum class initializes. They turn a small
 * integer, or a suit-and-rank string, into the matching constant, so a numbered variant or card
 * face can be picked without naming the constant.
 */
package sk.garnorio.games.americanpoker.enums;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.americanpoker.data.CardSuit;
import sk.garnorio.games.americanpoker.data.CardValue;
import sk.garnorio.games.americanpoker.utils.Tex;

/**
 * The prefix of each constant follows its class argument, not its folder: gfx constants are
 * Texture, mfx are Sound, aud are Music and fnt are BitmapFont. This is why aud_win7 to aud_win9
 * carry the aud prefix although their files sit under mfx/.
 */
public enum Asset {
  // textures
  gfx_background("gfx/background.png", Texture.class, Tex.texParams()),
  gfx_background_gamble("gfx/background_gamble.png", Texture.class, Tex.texParams()),
  gfx_background_play("gfx/background_play.png", Texture.class, Tex.texParams()),
  gfx_black("gfx/black.png", Texture.class, Tex.texParams()),
  gfx_bonus_bulb_off("gfx/bonus_bulb_off.png", Texture.class, Tex.texParams()),
  gfx_bonus_bulb_on("gfx/bonus_bulb_on.png", Texture.class, Tex.texParams()),
  gfx_bonus_mark("gfx/bonus_mark.png", Texture.class, Tex.texParams()),
  gfx_btn_bet_down("gfx/btn_bet_down.png", Texture.class, Tex.texParams()),
  gfx_btn_bet_down_down("gfx/btn_bet_down_down.png", Texture.class, Tex.texParams()),
  gfx_btn_bet_down_off("gfx/btn_bet_down_off.png", Texture.class, Tex.texParams()),
  gfx_btn_bet_up("gfx/btn_bet_up.png", Texture.class, Tex.texParams()),
  gfx_btn_bet_up_down("gfx/btn_bet_up_down.png", Texture.class, Tex.texParams()),
  gfx_btn_bet_up_off("gfx/btn_bet_up_off.png", Texture.class, Tex.texParams()),
  gfx_btn_cash_out("gfx/btn_cash_out.png", Texture.class, Tex.texParams()),
  gfx_btn_cash_out_down("gfx/btn_cash_out_down.png", Texture.class, Tex.texParams()),
  gfx_btn_cash_out_off("gfx/btn_cash_out_off.png", Texture.class, Tex.texParams()),
  gfx_btn_deal("gfx/btn_deal.png", Texture.class, Tex.texParams()),
  gfx_btn_deal_down("gfx/btn_deal_down.png", Texture.class, Tex.texParams()),
  gfx_btn_deal_glow("gfx/btn_deal_glow.png", Texture.class, Tex.texParams()),
  gfx_btn_deal_off("gfx/btn_deal_off.png", Texture.class, Tex.texParams()),
  gfx_btn_draw("gfx/btn_draw.png", Texture.class, Tex.texParams()),
  gfx_btn_draw_down("gfx/btn_draw_down.png", Texture.class, Tex.texParams()),
  gfx_btn_draw_glow("gfx/btn_draw_glow.png", Texture.class, Tex.texParams()),
  gfx_btn_draw_off("gfx/btn_draw_off.png", Texture.class, Tex.texParams()),
  gfx_btn_high("gfx/btn_high.png", Texture.class, Tex.texParams()),
  gfx_btn_high_down("gfx/btn_high_down.png", Texture.class, Tex.texParams()),
  gfx_btn_high_glow("gfx/btn_high_glow.png", Texture.class, Tex.texParams()),
  gfx_btn_high_off("gfx/btn_high_off.png", Texture.class, Tex.texParams()),
  gfx_btn_insert_coins("gfx/btn_insert_coins.png", Texture.class, Tex.texParams()),
  gfx_btn_insert_coins_down("gfx/btn_insert_coins_down.png", Texture.class, Tex.texParams()),
  gfx_btn_insert_coins_glow("gfx/btn_insert_coins_glow.png", Texture.class, Tex.texParams()),
  gfx_btn_insert_coins_off("gfx/btn_insert_coins_off.png", Texture.class, Tex.texParams()),
  gfx_btn_insert_coins_text("gfx/btn_insert_coins_text.png", Texture.class, Tex.texParams()),
  gfx_btn_low("gfx/btn_low.png", Texture.class, Tex.texParams()),
  gfx_btn_low_down("gfx/btn_low_down.png", Texture.class, Tex.texParams()),
  gfx_btn_low_glow("gfx/btn_low_glow.png", Texture.class, Tex.texParams()),
  gfx_btn_low_off("gfx/btn_low_off.png", Texture.class, Tex.texParams()),
  gfx_btn_take_all("gfx/btn_take_all.png", Texture.class, Tex.texParams()),
  gfx_btn_take_all_down("gfx/btn_take_all_down.png", Texture.class, Tex.texParams()),
  gfx_btn_take_all_glow("gfx/btn_take_all_glow.png", Texture.class, Tex.texParams()),
  gfx_btn_take_all_off("gfx/btn_take_all_off.png", Texture.class, Tex.texParams()),
  gfx_btn_take_half("gfx/btn_take_half.png", Texture.class, Tex.texParams()),
  gfx_btn_take_half_down("gfx/btn_take_half_down.png", Texture.class, Tex.texParams()),
  gfx_btn_take_half_off("gfx/btn_take_half_off.png", Texture.class, Tex.texParams()),
  gfx_card_back("gfx/card_back.png", Texture.class, Tex.texParams()),
  gfx_card_blank("gfx/card_blank.png", Texture.class, Tex.texParams()),
  gfx_card_small("gfx/card_small.png", Texture.class, Tex.texParams()),
  gfx_credit_red_bg("gfx/credit_red_bg.png", Texture.class, Tex.texParams()),
  gfx_credit_red_bg_2("gfx/credit_red_bg_2.png", Texture.class, Tex.texParams()),
  gfx_dialog_bets("gfx/dialog_bets.png", Texture.class, Tex.texParams()),
  gfx_dialog_btn_bg("gfx/dialog_btn_bg.png", Texture.class, Tex.texParams()),
  gfx_dialog_purchased("gfx/dialog_purchased.png", Texture.class, Tex.texParams()),
  gfx_dialog_rate("gfx/dialog_rate.png", Texture.class, Tex.texParams()),
  gfx_dialog_settings("gfx/dialog_settings.png", Texture.class, Tex.texParams()),
  gfx_dialog_store("gfx/dialog_store.png", Texture.class, Tex.texParams()),
  gfx_dialog_wallet("gfx/dialog_wallet.png", Texture.class, Tex.texParams()),
  gfx_dialog_welcome("gfx/dialog_welcome.png", Texture.class, Tex.texParams()),
  gfx_mini_star("gfx/mini_star.png", Texture.class, Tex.texParams()),
  gfx_question_mark("gfx/question_mark.png", Texture.class, Tex.texParams()),
  gfx_question_mark_small("gfx/question_mark_small.png", Texture.class, Tex.texParams()),
  gfx_settings_fast("gfx/settings_fast.png", Texture.class, Tex.texParams()),
  gfx_settings_normal("gfx/settings_normal.png", Texture.class, Tex.texParams()),
  gfx_settings_off("gfx/settings_off.png", Texture.class, Tex.texParams()),
  gfx_settings_on("gfx/settings_on.png", Texture.class, Tex.texParams()),
  gfx_settings_slow("gfx/settings_slow.png", Texture.class, Tex.texParams()),
  gfx_guess_bg_red("gfx/guess_bg_red.png", Texture.class, Tex.texParams()),
  gfx_guess_bg_yellow("gfx/guess_bg_yellow.png", Texture.class, Tex.texParams()),
      // DECLARATION OF CARD FACES
  gfx_face_joker_big("gfx/face_joker_big.png", Texture.class, Tex.texParams()),
      // clubs
  gfx_face_club_big("gfx/face_club_big.png", Texture.class, Tex.texParams()),
  /**
   * Each suit has a plain face plus J, Q and K faces. Only the J, Q and K constants are registered
   * in cardFacesBig below, so the plain suit faces and gfx_face_joker_big are reachable only by
   * naming the constant.
   */
  gfx_face_club_j_big("gfx/face_club_j_big.png", Texture.class, Tex.texParams()),
  gfx_face_club_q_big("gfx/face_club_q_big.png", Texture.class, Tex.texParams()),
  gfx_face_club_k_big("gfx/face_club_k_big.png", Texture.class, Tex.texParams()),
      // spades
  gfx_face_spade_big("gfx/face_spade_big.png", Texture.class, Tex.texParams()),
  gfx_face_spade_j_big("gfx/face_spade_j_big.png", Texture.class, Tex.texParams()),
  gfx_face_spade_q_big("gfx/face_spade_q_big.png", Texture.class, Tex.texParams()),
  gfx_face_spade_k_big("gfx/face_spade_k_big.png", Texture.class, Tex.texParams()),
      // heart
  gfx_face_heart_big("gfx/face_heart_big.png", Texture.class, Tex.texParams()),
  gfx_face_heart_j_big("gfx/face_heart_j_big.png", Texture.class, Tex.texParams()),
  gfx_face_heart_q_big("gfx/face_heart_q_big.png", Texture.class, Tex.texParams()),
  gfx_face_heart_k_big("gfx/face_heart_k_big.png", Texture.class, Tex.texParams()),
      // diamond
  gfx_face_diamond_big("gfx/face_diamond_big.png", Texture.class, Tex.texParams()),
  gfx_face_diamond_j_big("gfx/face_diamond_j_big.png", Texture.class, Tex.texParams()),
  gfx_face_diamond_q_big("gfx/face_diamond_q_big.png", Texture.class, Tex.texParams()),
  gfx_face_diamond_k_big("gfx/face_diamond_k_big.png", Texture.class, Tex.texParams()),
      // SMALL FACES
      // joker
  gfx_face_joker_small("gfx/face_joker_small.png", Texture.class, Tex.texParams()),
      // clubs
  gfx_face_club_small("gfx/face_club_small.png", Texture.class, Tex.texParams()),
  /**
   * The small set mirrors the big set entry for entry, and cardFacesSmall likewise registers only
   * its J, Q and K faces.
   */
  gfx_face_club_j_small("gfx/face_club_j_small.png", Texture.class, Tex.texParams()),
  gfx_face_club_q_small("gfx/face_club_q_small.png", Texture.class, Tex.texParams()),
  gfx_face_club_k_small("gfx/face_club_k_small.png", Texture.class, Tex.texParams()),
      // spades
  gfx_face_spade_small("gfx/face_spade_small.png", Texture.class, Tex.texParams()),
  gfx_face_spade_j_small("gfx/face_spade_j_small.png", Texture.class, Tex.texParams()),
  gfx_face_spade_q_small("gfx/face_spade_q_small.png", Texture.class, Tex.texParams()),
  gfx_face_spade_k_small("gfx/face_spade_k_small.png", Texture.class, Tex.texParams()),
      // heart
  gfx_face_heart_small("gfx/face_heart_small.png", Texture.class, Tex.texParams()),
  gfx_face_heart_j_small("gfx/face_heart_j_small.png", Texture.class, Tex.texParams()),
  gfx_face_heart_q_small("gfx/face_heart_q_small.png", Texture.class, Tex.texParams()),
  gfx_face_heart_k_small("gfx/face_heart_k_small.png", Texture.class, Tex.texParams()),
      // diamond
  gfx_face_diamond_small("gfx/face_diamond_small.png", Texture.class, Tex.texParams()),
  gfx_face_diamond_j_small("gfx/face_diamond_j_small.png", Texture.class, Tex.texParams()),
  gfx_face_diamond_q_small("gfx/face_diamond_q_small.png", Texture.class, Tex.texParams()),
  gfx_face_diamond_k_small("gfx/face_diamond_k_small.png", Texture.class, Tex.texParams()),

  // END OF CARD FACES DECLARATION
  gfx_symbol_heart_24("gfx/symbol_heart_24.png", Texture.class, Tex.texParams()),
  gfx_symbol_diamond_24("gfx/symbol_diamond_24.png", Texture.class, Tex.texParams()),
  gfx_symbol_spade_24("gfx/symbol_spade_24.png", Texture.class, Tex.texParams()),
  gfx_symbol_club_24("gfx/symbol_club_24.png", Texture.class, Tex.texParams()),
  gfx_tab_held("gfx/tab_held.png", Texture.class, Tex.texParams()),
  gfx_tab_win("gfx/tab_win.png", Texture.class, Tex.texParams()),
  /**
   * The four info and four warn toast images are indexed 1 to 4 by gfxToastInfo and gfxToastWarn
   * at the end of the enum, so a level number picks the image.
   */
  gfx_toast_info_1("gfx/toast_info_1.png", Texture.class, Tex.texParams()),
  gfx_toast_info_2("gfx/toast_info_2.png", Texture.class, Tex.texParams()),
  gfx_toast_info_3("gfx/toast_info_3.png", Texture.class, Tex.texParams()),
  gfx_toast_info_4("gfx/toast_info_4.png", Texture.class, Tex.texParams()),
  gfx_toast_warn_1("gfx/toast_warn_1.png", Texture.class, Tex.texParams()),
  gfx_toast_warn_2("gfx/toast_warn_2.png", Texture.class, Tex.texParams()),
  gfx_toast_warn_3("gfx/toast_warn_3.png", Texture.class, Tex.texParams()),
  gfx_toast_warn_4("gfx/toast_warn_4.png", Texture.class, Tex.texParams()),
  gfx_transparent_point("gfx/transparent_point.png", Texture.class, Tex.texParams()),
  gfx_white_star("gfx/white_star.png", Texture.class, Tex.texParams()),
  gfx_paytable_chance_bg("gfx/paytable_chance_bg.png", Texture.class, Tex.texParams()),
  gfx_paytable_win_bg("gfx/paytable_win_bg.png", Texture.class, Tex.texParams()),
  gfx_minicard("gfx/minicard.png", Texture.class, Tex.texParams()),
  gfx_minicard_joker("gfx/minicard_joker.png", Texture.class, Tex.texParams()),

  // sound Effects
  mfx_bet_down("mfx/bet_down.mp3", Sound.class, null),
  /**
   * These entries are Sound, which libGDX keeps fully in memory for short effects. The card, win
   * and gamble-up clips among them are also reachable by number through the maps below.
   */
  mfx_bet_up("mfx/bet_up.mp3", Sound.class, null),
  mfx_button("mfx/button.mp3", Sound.class, null),
  mfx_card_1("mfx/card_1.mp3", Sound.class, null),
  mfx_card_2("mfx/card_2.mp3", Sound.class, null),
  mfx_card_3("mfx/card_3.mp3", Sound.class, null),
  mfx_card_4("mfx/card_4.mp3", Sound.class, null),
  mfx_card_5("mfx/card_5.mp3", Sound.class, null),
  mfx_cards_move("mfx/cards_move.mp3", Sound.class, null),
  mfx_cards_shuffle("mfx/cards_shuffle.mp3", Sound.class, null),
  mfx_cash_out("mfx/cash_out.mp3", Sound.class, null),
  mfx_cherry_bonus_1("mfx/cherry_bonus_1.mp3", Sound.class, null),
  mfx_click("mfx/click.mp3", Sound.class, null),
  mfx_coin1("mfx/coin1.mp3", Sound.class, null),
  mfx_gamble_down("mfx/gamble_down.mp3", Sound.class, null),
  mfx_gamble_up_1("mfx/gamble_up_1.mp3", Sound.class, null),
  mfx_gamble_up_2("mfx/gamble_up_2.mp3", Sound.class, null),
  mfx_gamble_up_3("mfx/gamble_up_3.mp3", Sound.class, null),
  mfx_gamble_up_4("mfx/gamble_up_4.mp3", Sound.class, null),
  mfx_gamble_up_5("mfx/gamble_up_5.mp3", Sound.class, null),
  mfx_hold("mfx/hold.mp3", Sound.class, null),
  mfx_insert_coin_1("mfx/insert_coin_1.mp3", Sound.class, null),
  mfx_insert_coin_2("mfx/insert_coin_2.mp3", Sound.class, null),
  mfx_poker_bonus("mfx/poker_bonus.mp3", Sound.class, null),
  mfx_toast_info("mfx/toast_info.mp3", Sound.class, null),
  mfx_toast_warn("mfx/toast_warn.mp3", Sound.class, null),
  mfx_unhold("mfx/unhold.mp3", Sound.class, null),
  mfx_win1("mfx/win1.mp3", Sound.class, null),
  mfx_win2("mfx/win2.mp3", Sound.class, null),
  mfx_win3("mfx/win3.mp3", Sound.class, null),
  mfx_win4("mfx/win4.mp3", Sound.class, null),
  mfx_win5("mfx/win5.mp3", Sound.class, null),
  mfx_win6("mfx/win6.mp3", Sound.class, null),

  // sound tracks (music)
  aud_win7("mfx/win7.mp3", Music.class, null),
  aud_win8("mfx/win8.mp3", Music.class, null),
  aud_win9("mfx/win9.mp3", Music.class, null),
  aud_gamble_super_lucky("audio/gamble_super_lucky.mp3", Music.class, null),
  aud_gamble_wait_1("audio/gamble_wait_1.mp3", Music.class, null),
  aud_gamble_wait_2("audio/gamble_wait_2.mp3", Music.class, null),
  aud_gamble_wait_3("audio/gamble_wait_3.mp3", Music.class, null),
  aud_gamble_wait_4("audio/gamble_wait_4.mp3", Music.class, null),
  aud_gamble_wait_5("audio/gamble_wait_5.mp3", Music.class, null),

  // fonts
  fnt_passion_40("fnt/passion_40.fnt", BitmapFont.class, null),
  fnt_passion_40_stroke_2_5("fnt/passion_40_stroke_2_5.fnt", BitmapFont.class, null),
  fnt_passion_32_stroke_2_5("fnt/passion_32_stroke_2_5.fnt", BitmapFont.class, null),
  fnt_passion_35("fnt/passion_35.fnt", BitmapFont.class, null),
  fnt_passion_37("fnt/passion_37.fnt", BitmapFont.class, null),
  fnt_passion_48_stroke_3("fnt/passion_48_stroke_3.fnt", BitmapFont.class, null),
  fnt_passion_64("fnt/passion_64.fnt", BitmapFont.class, null),
  fnt_lilita_40_stroke_2("fnt/lilita_40_stroke_2.fnt", BitmapFont.class, null);

  /**
   * Holds the relative asset path, not the constant identifier: getName() returns this path, while
   * the inherited final name() still returns text such as gfx_background.
   */
  private String name;
  /**
   * Kept as a raw Class because one enum holds Texture, Sound, Music and BitmapFont entries, and
   * an enum constant cannot carry its own Class<T> type argument.
   */
  private Class type;
  /**
   * Set only for texture constants and null for every sound, music and font constant.
   */
  private AssetLoaderParameters params;

  /**
   * Runs once per constant during class initialization, before any static block below. An enum
   * constructor may not read the enum's own static fields, so the lookup maps are filled in static
   * blocks instead of here.
   */
  Asset(String name, Class type, AssetLoaderParameters params) {
    this.name = name;
    this.type = type;
    this.params = params;
  }

  /**
   * Returns the path given at declaration; for example, gfx_background gives gfx/background.png.
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the class to load the file as; for example, Music.class for aud_win7 even though its
   * path is under mfx/.
   */
  public Class getType() {
    return type;
  }

  /**
   * Returns whatever Tex.texParams() produced for a texture constant, and null for all others.
   */
  public AssetLoaderParameters getParams() {
    return params;
  }

  /**
   * Maps toast levels 1 to 4 to the info images. There is no key 0, so get(0) or get(5) returns
   * null rather than throwing.
   */
  public static Map<Integer, Asset> gfxToastInfo = new HashMap<>();
  static {
    // Java builds all enum constants before running the enum's other static initializers, so these
    // constants already exist here. Each block must follow its map's declaration so that the map
    // has been created before it is filled.
    gfxToastInfo.put(1, gfx_toast_info_1);
    gfxToastInfo.put(2, gfx_toast_info_2);
    gfxToastInfo.put(3, gfx_toast_info_3);
    gfxToastInfo.put(4, gfx_toast_info_4);
  }

  /**
   * Uses the same keys 1 to 4 as gfxToastInfo, so a level valid for one severity is valid for the
   * other.
   */
  public static Map<Integer, Asset> gfxToastWarn = new HashMap<>();
  static {
    gfxToastWarn.put(1, gfx_toast_warn_1);
    gfxToastWarn.put(2, gfx_toast_warn_2);
    gfxToastWarn.put(3, gfx_toast_warn_3);
    gfxToastWarn.put(4, gfx_toast_warn_4);
  }

  /**
   * Unlike the other numeric maps, this one is zero-based: keys 0 to 4 map to mfx_card_1 to
   * mfx_card_5. Index 0 gives mfx_card_1 and index 5 returns null, which fits a position counted
   * from zero.
   */
  public static Map<Integer, Asset> mfxCard = new HashMap<>();
  static {
    mfxCard.put(0, mfx_card_1);
    mfxCard.put(1, mfx_card_2);
    mfxCard.put(2, mfx_card_3);
    mfxCard.put(3, mfx_card_4);
    mfxCard.put(4, mfx_card_5);
  }

  /**
   * Keys 1 to 6 map to mfx_win1 to mfx_win6. The Music clips aud_win7 to aud_win9 are absent, so
   * key 7 and above return null.
   */
  public static Map<Integer, Asset> mfxWins = new HashMap<>();
  static {
    mfxWins.put(1, mfx_win1);
    mfxWins.put(2, mfx_win2);
    mfxWins.put(3, mfx_win3);
    mfxWins.put(4, mfx_win4);
    mfxWins.put(5, mfx_win5);
    mfxWins.put(6, mfx_win6);
  }

  /**
   * Keys 1 to 5 map to the five gamble-up clips, so key 0 or 6 returns null.
   */
  public static Map<Integer, Asset> mfxGambleUp = new HashMap<>();
  static {
    mfxGambleUp.put(1, mfx_gamble_up_1);
    mfxGambleUp.put(2, mfx_gamble_up_2);
    mfxGambleUp.put(3, mfx_gamble_up_3);
    mfxGambleUp.put(4, mfx_gamble_up_4);
    mfxGambleUp.put(5, mfx_gamble_up_5);
  }

  /**
   * Each key is the suit constant's name() with the value's getCardNumber() appended as text. For
   * example, CardSuit.HEART with CardValue.VK gives HEART followed by VK.getCardNumber() rendered
   * as a string. A lookup must build its key the same way. Only the twelve J, Q and K combinations
   * are present, so any other rank returns null. If two of those getCardNumber values rendered
   * identically, the later put would replace the earlier entry.
   */
  public static Map<String, Asset> cardFacesBig = new HashMap<>();
  static {
    cardFacesBig.put(CardSuit.CLUB.name() + CardValue.VJ.getCardNumber(), gfx_face_club_j_big);
    cardFacesBig.put(CardSuit.CLUB.name() + CardValue.VQ.getCardNumber(), gfx_face_club_q_big);
    cardFacesBig.put(CardSuit.CLUB.name() + CardValue.VK.getCardNumber(), gfx_face_club_k_big);
    // spades
    cardFacesBig.put(CardSuit.SPADE.name() + CardValue.VJ.getCardNumber(), gfx_face_spade_j_big);
    cardFacesBig.put(CardSuit.SPADE.name() + CardValue.VQ.getCardNumber(), gfx_face_spade_q_big);
    cardFacesBig.put(CardSuit.SPADE.name() + CardValue.VK.getCardNumber(), gfx_face_spade_k_big);
    // heart
    cardFacesBig.put(CardSuit.HEART.name() + CardValue.VJ.getCardNumber(), gfx_face_heart_j_big);
    cardFacesBig.put(CardSuit.HEART.name() + CardValue.VQ.getCardNumber(), gfx_face_heart_q_big);
    cardFacesBig.put(CardSuit.HEART.name() + CardValue.VK.getCardNumber(), gfx_face_heart_k_big);
    // diamond
    cardFacesBig.put(CardSuit.DIAMOND.name() + CardValue.VJ.getCardNumber(), gfx_face_diamond_j_big);
    cardFacesBig.put(CardSuit.DIAMOND.name() + CardValue.VQ.getCardNumber(), gfx_face_diamond_q_big);
    cardFacesBig.put(CardSuit.DIAMOND.name() + CardValue.VK.getCardNumber(), gfx_face_diamond_k_big);
  }

  /**
   * Built with exactly the same keys as cardFacesBig, so one key selects either size. A face added
   * to one block needs a matching line in the other.
   */
  public static Map<String, Asset> cardFacesSmall = new HashMap<>();
  static {
    cardFacesSmall.put(CardSuit.CLUB.name() + CardValue.VJ.getCardNumber(), gfx_face_club_j_small);
    cardFacesSmall.put(CardSuit.CLUB.name() + CardValue.VQ.getCardNumber(), gfx_face_club_q_small);
    cardFacesSmall.put(CardSuit.CLUB.name() + CardValue.VK.getCardNumber(), gfx_face_club_k_small);
    // spades
    cardFacesSmall.put(CardSuit.SPADE.name() + CardValue.VJ.getCardNumber(), gfx_face_spade_j_small);
    cardFacesSmall.put(CardSuit.SPADE.name() + CardValue.VQ.getCardNumber(), gfx_face_spade_q_small);
    cardFacesSmall.put(CardSuit.SPADE.name() + CardValue.VK.getCardNumber(), gfx_face_spade_k_small);
    // heart
    cardFacesSmall.put(CardSuit.HEART.name() + CardValue.VJ.getCardNumber(), gfx_face_heart_j_small);
    cardFacesSmall.put(CardSuit.HEART.name() + CardValue.VQ.getCardNumber(), gfx_face_heart_q_small);
    cardFacesSmall.put(CardSuit.HEART.name() + CardValue.VK.getCardNumber(), gfx_face_heart_k_small);
    // diamond
    cardFacesSmall.put(CardSuit.DIAMOND.name() + CardValue.VJ.getCardNumber(), gfx_face_diamond_j_small);
    cardFacesSmall.put(CardSuit.DIAMOND.name() + CardValue.VQ.getCardNumber(), gfx_face_diamond_q_small);
    cardFacesSmall.put(CardSuit.DIAMOND.name() + CardValue.VK.getCardNumber(), gfx_face_diamond_k_small);
  }

}
