package com.lt.englishgrammar.model

/** One practice test: its heading and its questions. */
data class Question(val mainhd: String, val sub: List<Sub>)
