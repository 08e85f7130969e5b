package com.oblania.wikimenu.ui

import androidx.fragment.app.Fragment

/**
 * Base of the home screen's fragments.
 */
abstract class BaseFragment : Fragment()
