package model

/** A row of the language list; selected marks the chosen language. */
data class LanguageItem(val name: String, val iconRes: Int, val code: String, var selected: Boolean)
