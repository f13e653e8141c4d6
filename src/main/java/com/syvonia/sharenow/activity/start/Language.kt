/*
 * Lists nine app languages, each paired with the language tag that the language screen saves and
 * applies.
 */
package com.syvonia.sharenow.activity.start

enum class Language(val code: String) {
    LOCALE_ENGLISH(code = "en"),
    LOCALE_SPANISH("es"),
    LOCALE_PORTUGUESE("pt"),
    LOCALE_FRENCH("fr"),
    LOCALE_ARABIC("ar"),
    LOCALE_THAI("th"),
    LOCALE_TURKISH("tr"),
    LOCALE_POLISH("pl"),
    LOCALE_VIETNAM("vi")
}
