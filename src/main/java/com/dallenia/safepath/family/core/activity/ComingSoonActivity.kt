/*
 * Has no layout of its own: on creation it only shows ComingSoonDialog over itself and passes
 * true.
 */
package com.dallenia.safepath.family.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dialogs.ComingSoonDialog

class ComingSoonActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ComingSoonDialog.show(this, true)
	}
}
