/*
 * Builds a list of countries once, on first request, from the platform's ISO region codes paired
 * with libphonenumber dial codes, and returns the same cached array on every later call.
 */
package com.renmevex.utils.CountryPicker;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A country with its ISO code, display name and international dial code. */
public class Country {
    private static Country[] all;
    private final String code, name, dialCode;

    private Country(String code, String name, String dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    /** Every ISO country that has a dial code, sorted by name. */
    public static synchronized Country[] getAllCountries() {
        // Because the method is synchronized, the null check lets only one caller build the list;
        // all callers then share one array.
        if (all == null) {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            List<Country> list = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                // Regions with no dial code give 0 and are dropped; for example "KE" gives 254 and
                // is stored as "+254".
                int dial = util.getCountryCodeForRegion(code);
                if (dial != 0) list.add(new Country(code, new Locale("", code).getDisplayCountry(), "+" + dial));
            }
            // Names come from the default locale at the first call, so both names and order stay
            // as they were even if the locale changes later.
            Collections.sort(list, (a, b) -> a.name.compareToIgnoreCase(b.name));
            all = list.toArray(new Country[0]);
        }
        return all;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }
}
