// Part of the Realtime Database replacement: the Firebase.database accessor the app
// calls, on the served com.google.firebase.ktx.Firebase object.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase get() = FirebaseDatabase.getInstance()
