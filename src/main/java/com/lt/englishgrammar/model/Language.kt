package com.lt.englishgrammar.model

/** A language of the translation service: its code and its display name. */
data class Language(val language: String, val name: String)
