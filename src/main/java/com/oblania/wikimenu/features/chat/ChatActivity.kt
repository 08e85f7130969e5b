/*
 * Chat screen activity that inherits all of its behaviour from BaseActivity.
 */
package com.oblania.wikimenu.features.chat

import com.oblania.wikimenu.ui.BaseActivity

class ChatActivity : BaseActivity()
