// Stand-in for the jcomposecountrycodepicker library, which no registry here serves: only
// KomposeCountryCodePicker and CountryCodePicker.countryPhoneCode as the app calls them.
package com.valsavio.jcomposecountrycodepicker.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** The dial code ("+63") of the country the picker shows; read it after composing the picker. */
object CountryCodePicker {
    var countryPhoneCode by mutableStateOf("")
}

private class Country(val code: String, val dialCode: String) {
    val name: String = Locale("", code).displayCountry
    // The two regional indicator letters that draw the country's flag.
    val flag: String = code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}

private fun country(code: String) =
    Country(code, "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code))

private val countries: List<Country> by lazy {
    PhoneNumberUtil.getInstance().supportedRegions.map(::country).sortedBy { it.name }
}

/**
 * Shows the chosen country (flag, and its ISO code and dial code as asked) and opens a searchable
 * list of countries on tap. Starts on [countryCode]. [showOnlyCountryCodePicker] = true, the only
 * form the app uses, draws the picker alone, without a number field.
 */
@Composable
fun KomposeCountryCodePicker(
    showDialCode: Boolean = true,
    showCountryCode: Boolean = false,
    showOnlyCountryCodePicker: Boolean = true,
    countryCode: String = Locale.getDefault().country
) {
    var code by rememberSaveable(countryCode) { mutableStateOf(countryCode.uppercase()) }
    val selected = remember(code) { country(code) }
    // Set during composition so that a caller reading it right after the picker gets this code.
    CountryCodePicker.countryPhoneCode = selected.dialCode
    var open by remember { mutableStateOf(false) }

    Row(Modifier.clickable { open = true }, verticalAlignment = Alignment.CenterVertically) {
        Text(selected.flag)
        if (showCountryCode) Text(" " + selected.code)
        if (showDialCode) Text(" " + selected.dialCode)
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
    if (open) {
        Dialog(onDismissRequest = { open = false }) {
            Surface(shape = RoundedCornerShape(12.dp)) {
                var query by remember { mutableStateOf("") }
                Column(Modifier.padding(12.dp)) {
                    OutlinedTextField(
                        query, { query = it },
                        Modifier.fillMaxWidth(),
                        placeholder = { Text("Search") },
                        singleLine = true
                    )
                    LazyColumn(Modifier.heightIn(max = 480.dp)) {
                        items(countries.filter {
                            it.name.contains(query, true) || it.dialCode.contains(query) || it.code.equals(query, true)
                        }) { country ->
                            Text(
                                "${country.flag}  ${country.name}  ${country.dialCode}",
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        code = country.code
                                        open = false
                                    }
                                    .padding(vertical = 12.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
