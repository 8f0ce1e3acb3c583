package com.lt.englishgrammar.model

data class Translation(val translatedText: String)
