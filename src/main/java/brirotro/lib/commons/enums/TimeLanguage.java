package brirotro.lib.commons.enums;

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
		return this.format;
	}
	
}
