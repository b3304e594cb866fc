/*
 * Formats a phone number as it is typed in a Compose text field, using libphonenumber's
 * as-you-type formatter for the given region. On each filter call, reformat clears the shared
 * formatter and feeds it every non-separator character in order. It then builds two index lists
 * between raw and formatted positions. The OffsetMapping reads these lists so the cursor stays on
 * the same digit.
 */
package com.valsavio.jcomposecountrycodepicker.utils

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.valsavio.jcomposecountrycodepicker.data.Transformation

class PhoneNumberTransformation(countryCode : String) : VisualTransformation {

    private val phoneNumberFormatter: AsYouTypeFormatter =
        PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {
        return reformat(text, Selection.getSelectionEnd(text)).let { transformation ->
            TransformedText(
                text = AnnotatedString(transformation.formatted ?: ""),
                offsetMapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        return try {
                            // An offset beyond the mapped digits falls back to the end of the
                            // formatted text instead of throwing.
                            transformation.originalToTransformed[offset]
                        } catch (e: Exception) {
                            transformation.transformedToOriginal.lastIndex
                        }
                    }

                    override fun transformedToOriginal(offset: Int): Int =
                        transformation.transformedToOriginal[offset]

                }
            )
        }
    }


    private fun reformat(s: CharSequence?, cursor: Int): Transformation {
        phoneNumberFormatter.clear()
        // A negative cursor never equals any index, so no digit is marked.
        val curIndex = cursor - 1
        var formatted: String? = null
        val firstNonSeparator = 0
        var lastNonSeparator = '\u0000'
        var hasCursor = false
        // Each digit is fed one step late so the last can be sent after the loop; a cursor on a
        // separator marks the still-pending previous digit.
        for (j in 0 until s!!.length) {
            if (PhoneNumberUtils.isNonSeparator(s[j])) {
                if (lastNonSeparator != '\u0000') {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = s[j]
                if (j == curIndex) {
                    hasCursor = true
                }
            } else if (j == curIndex) {
                hasCursor = true
            }
        }
        if (lastNonSeparator != '\u0000') {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor)
        }
        val originalToTransformed = arrayListOf<Int>()
        val transformedToOriginal = arrayListOf<Int>()
        var specialCharsCount = 0
        // For formatted "12 3", originalToTransformed becomes [0,1,3] and transformedToOriginal
        // becomes [0,1,1,2].
        formatted?.forEachIndexed { index, char ->
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                specialCharsCount += 1
            } else {
                originalToTransformed.add((index))
            }
            transformedToOriginal.add(index - specialCharsCount)
        }
        val adjustment = originalToTransformed.maxOrNull()

        // Adds the end-of-text entry as max+1, so [0,1,3] gains 4. With no digits the entry is 0.
        originalToTransformed.add(
            if (adjustment != null) {
                adjustment + 1
            } else {
                0
            }
        )

        val adjustment2 = transformedToOriginal.maxOrNull()
        // The reverse list gets the same end entry, so [0,1,1,2] gains 3. With empty text the
        // entry is 0.
        transformedToOriginal.add(
            if (adjustment2 != null) {
                adjustment2 + 1
            } else {
                firstNonSeparator
            }
        )
        return Transformation(formatted, originalToTransformed, transformedToOriginal)
    }

    private fun getFormattedNumber(
        lastNonSeparator: Char,
        hasCursor: Boolean,
    ): String {
        // Both formatter calls return the whole formatted text so far.
        return if (hasCursor) phoneNumberFormatter.inputDigitAndRememberPosition(
            lastNonSeparator
        ) else phoneNumberFormatter.inputDigit(lastNonSeparator)
    }
}
