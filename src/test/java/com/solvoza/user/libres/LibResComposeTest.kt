package com.solvoza.user.libres

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibResComposeTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun material3FieldTextDialogAndList() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            var text by remember { mutableStateOf("") }
            var dialog by remember { mutableStateOf(true) }
            androidx.compose.foundation.layout.Column {
                OutlinedTextField(value = text, onValueChange = { text = it }, label = { Text("Name") },
                    modifier = Modifier.testTag("field"))
                Text("typed: $text", modifier = Modifier.testTag("echo"))
                LazyColumn { items(30) { Text("row $it") } }
            }
            if (dialog) AlertDialog(onDismissRequest = { dialog = false },
                confirmButton = { TextButton(onClick = { dialog = false }) { Text("OK") } },
                title = { Text("Dialog title") }, text = { Text("Dialog body") })
        }
        rule.onNodeWithText("Dialog title").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Dialog title").assertDoesNotExist()
        rule.onNodeWithTag("field").performTextInput("Hello")
        rule.onNodeWithTag("echo").assertTextEquals("typed: Hello")
        rule.onNodeWithText("row 0").assertIsDisplayed()
        // a library string read at run time through the library's R class
        assertEquals("Pop-Up Window", activity.getString(androidx.compose.ui.R.string.default_popup_window_title))
        assertEquals("Dismiss bottom sheet", activity.getString(androidx.compose.material3.R.string.m3c_bottom_sheet_dismiss_description))
    }

    @Test
    fun navHost() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") { TextButton(onClick = { nav.navigate("detail/7") }) { Text("Home") } }
                composable("detail/{id}") { Text("Detail ${it.arguments?.getString("id")}") }
            }
        }
        rule.onNodeWithText("Home").performClick()
        rule.onNodeWithText("Detail 7").assertIsDisplayed()
    }
}
