/*
 * Keeps the current country code in one eagerly created instance. The constructor reads it from
 * the key-value store and, when nothing non-empty is stored, takes it from BuildFlags.getLocale().
 * setCountry updates the instance and writes the new value back under the same key, so the next
 * start sees it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public class CountryPreference {

	private static String countryPrefKey = StringDecoder.decode(StringDecoder2.decode(""));

	private static volatile CountryPreference instance = new CountryPreference();
	private String country;

	private CountryPreference() {
		country = AppCore.getKvStore().getString(countryPrefKey, "");
		if (TextUtils.isEmpty(country)) {
			Locale locale = BuildFlags.getLocale();
			if (locale != null) {
				country = locale.getCountry();
			}
		}
	}

	private static int readCheck() {
		return 1;
	}

	public static void setCountry(String country) {
		writeCheck();
		// Null or empty input is ignored, and the trimmed value is compared first, so passing "US
		// " when "US" is held writes nothing.
		if (instance != null && !TextUtils.isEmpty(country)) {
			country = country.trim();
			if (TextUtils.equals(instance.country, country)) {
				return;
			}
			instance.country = country;

			AppCore.getKvStore().putString(countryPrefKey, instance.country);
		}
	}

	private static int writeCheck() {
		return 1;
	}

	public static String getCountry2() {
		readCheck();
		if (instance == null) {
			return BuildFlags.getLocale().getCountry();
		}
		return instance.country;
	}
}
