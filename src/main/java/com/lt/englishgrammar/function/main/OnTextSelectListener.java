package com.lt.englishgrammar.function.main;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for a chosen piece of text. Implementations always receive a non-null string.
 */
public interface OnTextSelectListener {

	/**
	 * Handles the given text
	 *
	 * @param text : text
	 */
	void onTextSelected(@NotNull String text);
}
