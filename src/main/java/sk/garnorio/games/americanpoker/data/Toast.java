/*
 * Represents a message with a severity level and one or more lines of text. Two toasts are equal
 * when their severities match and their lines match in the same order.
 */
package sk.garnorio.games.americanpoker.data;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.americanpoker.enums.ToastSeverity;

public class Toast {
	public List<String> text = new ArrayList<String>();
	public ToastSeverity severity;
	public Toast(ToastSeverity severity, String... strings) {
		this.severity = severity;
		// A null varargs array leaves the text empty instead of throwing.
		if(strings != null) {
			for(String s: strings)
				text.add(s);
		}
	}
	
	@Override
	public boolean equals(Object o) {
		if(o == null) return false;
		if(!(o instanceof Toast)) return false;
		Toast t = (Toast)o;
		if(severity != t.severity) return false;
		if(text.size() != t.text.size()) return false;
		// The comparison follows order, so lines "a","b" do not equal "b","a".
		for(int i = 0; i < text.size(); i++) {
			if(!text.get(i).equals(t.text.get(i))) return false; 
		}
		return true;
	}
}
