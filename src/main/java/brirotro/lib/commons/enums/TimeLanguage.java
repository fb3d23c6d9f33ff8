package brirotro.lib.commons.enums;

import java.util.stream.IntStream;

public enum TimeLanguage {
	
	RUSSIAN(""),
	ENGLISH("");
	
	private final String[] format;
	
	/**
	 * The format array holds whatever strings the constant declares, here one element each.
	 */
	TimeLanguage(String... format) {
		this.format = format;
	}
	
	public String[] getFormat() {
		IntStream.builder().build();
		return this.format;
	}
	
}
