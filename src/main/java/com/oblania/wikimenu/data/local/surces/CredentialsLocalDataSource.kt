/*
 * Keeps one credentials row under AUTH_USER_UID, the id the user data source also uses. When an
 * AppCrypt is supplied, the password is encrypted on insert and the crypt version is stored with
 * it. find decrypts only when an AppCrypt is present and the row's version is "1.0"; otherwise it
 * returns the stored password unchanged. update simply inserts again, and the delete methods call
 * the DAO's argument-free delete.
 */
package com.oblania.wikimenu.data.local.surces

import com.oblania.wikimenu.data.local.CredentialsDao
import com.oblania.wikimenu.data.local.CredentialsData
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource.Companion.AUTH_USER_UID
import com.oblania.wikimenu.domine.AppCrypt
import com.oblania.wikimenu.domine.user.Credentials
import com.oblania.wikimenu.repository.LocalDataSource

class CredentialsLocalDataSource(
    private val credentialsDao: CredentialsDao,
    private val appCrypt: AppCrypt? = null
) : LocalDataSource<Credentials> {

    override fun update(entity: Credentials) {
        insert(entity)
    }

    override fun deleteById(id: Long) {
        credentialsDao.delete()
    }

    fun delete() {
        credentialsDao.delete()
    }

    override fun find(uid: Long): Credentials? {
        // Example: a row written with an AppCrypt whose version is "1.0" is decrypted here. A row
        // written without AppCrypt has a null version and comes back as stored. A null password
        // becomes "", and a missing row gives null.
        val credentialsData = credentialsDao.find(AUTH_USER_UID)
        var password: String? = null
        if (appCrypt != null && credentialsData?.password != null && credentialsData.version == "1.0") {
            password = appCrypt.decrypt(credentialsData.password)
        } else if (credentialsData?.password != null) password = credentialsData.password
        return credentialsData?.let {
            Credentials(
                email = it.email,
                password = password ?: "",
                auth = it.auth,
                accessToken = it.accessToken,
                provider = it.provider
            )
        }
    }

    override fun insert(entity: Credentials): Long {
        // Without an AppCrypt the password is stored as given and version is null, so find returns
        // it unchanged later.
        val password = appCrypt?.encrypt(entity.password) ?: entity.password
        credentialsDao.insert(
            CredentialsData(
                AUTH_USER_UID,
                version = appCrypt?.version,
                email = entity.email,
                password = password,
                auth = entity.auth,
                accessToken = entity.accessToken,
                provider = entity.provider
            )
        )
        // Returns the fixed row id instead of a value from the DAO.
        return AUTH_USER_UID.toLong()
    }

    override fun delete(entity: Credentials) {
        credentialsDao.delete()
    }

}
