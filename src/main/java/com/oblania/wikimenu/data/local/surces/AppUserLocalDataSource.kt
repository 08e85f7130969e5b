/*
 * Stores the signed-in user through UserDao, always under the fixed row id AUTH_USER_UID, and maps
 * between UserApp and the stored row on each call.
 */
package com.oblania.wikimenu.data.local.surces

import android.content.res.Resources
import com.oblania.wikimenu.data.local.UserDao
import com.oblania.wikimenu.data.local.map.toAppUser
import com.oblania.wikimenu.data.local.map.toUserData
import com.oblania.wikimenu.domine.user.UserApp

open class AppUserLocalDataSource(private val userDao: UserDao) {

    companion object {
        /**
         * CredentialsLocalDataSource imports this id and stores credentials under the same number.
         */
        const val AUTH_USER_UID = 1
    }

    /**
     * Goes through userDao.insert just like insert, so both write the row with id AUTH_USER_UID.
     */
    fun update(entity: UserApp) {
        userDao.insert(entity.toUserData(AUTH_USER_UID))
    }

    fun insert(entity: UserApp): Long {
        return userDao.insert(entity.toUserData(AUTH_USER_UID))
    }

    fun deleteById(uid: Long) {
        userDao.delete(AUTH_USER_UID)
    }

    fun delete() {
        userDao.delete(AUTH_USER_UID)
    }

    fun find(): UserApp? {
        return userDao.find(AUTH_USER_UID)?.let { it.toAppUser() }
    }

    fun delete(entity: UserApp) {
        userDao.delete(AUTH_USER_UID)
    }

    /**
     * Reads the first locale of the system configuration, not the app's own resources, and returns
     * its language code, such as "en".
     */
    fun getLanguage(): String {
        return Resources.getSystem().configuration.locales[0].language
    }
}
