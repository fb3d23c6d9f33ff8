package brirotro.lib.commons.enums;

import java.util.stream.IntStream;

public enum TimeLanguage {
	
	RUSSIAN("д.", "ч.", "мин.", "сек."),
	ENGLISH("d.", "h.", "min.", "sec.");
	
	private final String[] format;
	
	/**
	 * The format array holds the unit words the constant declares: days, hours, minutes and seconds.
	 */
	TimeLanguage(String... format) {
		this.format = format;
	}
	
	public String[] getFormat() {
		IntStream.builder().build();
		return this.format;
	}
	
}
