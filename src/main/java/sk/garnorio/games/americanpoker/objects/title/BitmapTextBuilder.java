/*
 * Factory of preset BitmapText styles: each method creates a new BitmapText with a fixed font
 * asset and the given text, then sets a color and, in some methods, an alignment. Every call
 * returns its own instance. The chained setters return the BitmapText itself, which lets most
 * methods build the text in one expression.
 */
package sk.garnorio.games.americanpoker.objects.title;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.utils.Colors;

public class BitmapTextBuilder {

	
	public BitmapText getBonus(String s) {
	BitmapText bt = new BitmapText(Asset.fnt_passion_32_stroke_2_5);
		bt.setText(s);
		bt.color(Colors.TEXT_YELLOW);
		return bt;
	}

	public BitmapText getPaytable(String s) {
		return new BitmapText(Asset.fnt_passion_37).setTextAsString(s).color(Colors.PAYTABLE_CYAN_DARK);
	}
	
	
	/**
	 * String.valueOf gives plain digits with no grouping, so 12500 prints as 12500.
	 */
	public BitmapText getBigYellow(long l) {
		return getBigYellow(String.valueOf(l));
	}

	public BitmapText getBigYellow(String s) {
		return new BitmapText(Asset.fnt_passion_48_stroke_3).setTextAsString(s).color(Colors.TEXT_YELLOW).align(Align.bottomRight);
	}

	public BitmapText getCardFont(String s) {
		return new BitmapText(Asset.fnt_passion_64).setTextAsString(s).align(Align.bottomLeft);
	}

	public BitmapText getWallet(long number) {
		// Sets the text with setTextAsNumber instead of the string setter, then centers it.
		BitmapText bt = new BitmapText(Asset.fnt_passion_48_stroke_3).setTextAsNumber(number).color(Colors.TEXT_WALLET);
		bt.setAlign(Align.center);
		return bt;
	}
	
	public BitmapText getInfoText(String text) {
		BitmapText bt = new BitmapText(Asset.fnt_passion_35).setTextAsString(text).color(Colors.TEXT_INFO_NORMAL);
		bt.setAlign(Align.center);
		return bt;
	}

	public BitmapText getFreeCoins(String text) {
		return new BitmapText(Asset.fnt_passion_32_stroke_2_5).setTextAsString(text).color(Colors.TEXT_FREECOINS_NORMAL);
	}

	public BitmapText getToastInfo(String text) {
		// The two toast styles share the font and centering and differ only in color.
		return new BitmapText(Asset.fnt_passion_40).setTextAsString(text).align(Align.center).color(Colors.TEXT_TOAST_INFO);
	}
	
	public BitmapText getToastWarn(String text) {
		return new BitmapText(Asset.fnt_passion_40).setTextAsString(text).align(Align.center).color(Colors.TEXT_TOAST_WARN);
	}
	
	

	public BitmapText getProductButtonPrice(String text) {
		return new BitmapText(Asset.fnt_lilita_40_stroke_2).setTextAsString(text).color(Colors.TEXT_BUTTON_PRICE);
	}

	public BitmapText getCurrencyCode(String text) {
		BitmapText bt = new BitmapText(Asset.fnt_lilita_40_stroke_2).setTextAsString(text).color(Colors.TEXT_CURRENCY_CODE_INFO);
		bt.setAlign(Align.bottomRight);
		return bt;
	}
	

}
