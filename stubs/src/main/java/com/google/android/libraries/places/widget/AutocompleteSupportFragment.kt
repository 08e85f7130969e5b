// Part of the Places stand-in (see api/Places.kt): the app only declares a field of this type.
package com.google.android.libraries.places.widget

import androidx.fragment.app.Fragment

class AutocompleteSupportFragment : Fragment()
