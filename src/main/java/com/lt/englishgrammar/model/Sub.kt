package com.lt.englishgrammar.model

/**
 * One question of a test, read by Gson from the keys of the data files. Options 3 to 5 may be
 * absent; Answr is the number of the right option, "1" to "5"; userChoose is the user's pick.
 */
data class Sub(
    val Quetn: String,
    val Option1: String,
    val Option2: String,
    val Option3: String?,
    val Option4: String?,
    val Option5: String?,
    val Answr: String,
    var userChoose: String? = null
)
