/*
 * Maps a word to itself with its first letter capitalized, e.g. "ticket" becomes "Ticket".
 */
package com.solvoza.user.feature.profile.screens.myTickets

private object TitleCaseMapper : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence {
        return word.capitalize()
    }
}
