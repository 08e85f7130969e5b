package com.oblania.wikimenu.data.local

import android.content.Context
import com.oblania.wikimenu.data.remote.map.toDisplay
import com.oblania.wikimenu.data.remote.model.pay.PaymentData
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

/**
 * Clase para manejar el acceso a los datos de los métodos de pago almacenados en un archivo de configuración.
 *
 * Esta clase lee los datos de métodos de pago desde un archivo JSON que se encuentra en la carpeta de recursos del
 * proyecto. Los datos se deserializan en una lista de objetos `PaymentData`, que luego son convertidos en un modelo
 * de visualización amigable para el usuario.
 *
 * @param context El contexto de la aplicación necesario para acceder a los recursos.
 * @param fileName Nombre del archivo JSON donde están almacenados los datos de los métodos de pago.
 *
 */
class PaymentInfoDataSource(
    private val context: Context,
    private val language: String,
    private val fileName: String
) : PaymentDisplayProvider {

    /**
     * Propiedad lazy para cargar la lista de métodos de pago.
     *
     * @return Lista de objetos `PaymentData` cargados desde el archivo JSON.
     */
    val list: List<PaymentData> by lazy {
        // Evaluated once on first access; an empty list from a read or parse failure is cached
        // too, so the file is never retried for this instance.
        getPaymentList()
    }

    /**
     * Metodo privado para cargar y deserializar los datos de métodos de pago desde el archivo.
     *
     * @return Lista de objetos `PaymentData` deserializados.
     */
    private fun getPaymentList(): List<PaymentData> {
        val gson = Gson() // Instancia de Gson para la deserialización
        // A failed open or read returns from the whole function here, skipping the parse step.
        val jsonString: String = try {
            val inputStream = context.assets.open(fileName) // Abre el archivo de recursos
            inputStream.bufferedReader().use { it.readText() } // Lee el contenido del archivo
        } catch (ioException: IOException) {
            ioException.printStackTrace() // Maneja cualquier excepción de entrada/salida
            return emptyList() // Retorna una lista vacía si ocurre un error
        }

        // Only IOException is caught; a Gson parse error is not an IOException and propagates to
        // the caller of list.
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, which a plain List
            // class token would lose.
            val listType = object : TypeToken<List<PaymentData>>() {}.type // Tipo de datos esperado
            // An empty file makes Gson return null here, which the non-null return type does not
            // guard against.
            gson.fromJson(jsonString, listType) // Deserializa el JSON en una lista de objetos `PaymentData`
        } catch (e: IOException) {
            e.printStackTrace() // Maneja cualquier excepción de entrada/salida
            emptyList() // Retorna una lista vacía si ocurre un error
        }
    }

    /**
     * Retorna una lista de métodos de pago filtrados por identificadores específicos.
     *
     * @param ids Lista de identificadores de los métodos de pago a recuperar.
     * @return Lista de modelos de visualización `PaymentMethod` correspondientes a los IDs proporcionados.
     */
    fun getPayments(ids: List<String>): List<PaymentMethod> =
        list.map { it.toDisplay(language = language) }
            .filter { item -> ids.any { item.id == it } }

    /**
     * Retorna la lista completa de métodos de pago.
     *
     * @return Lista de modelos de visualización `PaymentMethod`.
     */
    fun getPayments(): List<PaymentMethod> = list.map { it.toDisplay(language = language) }

    /**
     * Retorna un método de pago específico basado en un identificador.
     *
     * @param id Identificador del método de pago.
     * @return Modelo de visualización del método de pago correspondiente al ID proporcionado.
     */
    fun getPayments(id: String): PaymentMethod =
        list
            .firstOrNull { it.id == id }?.toDisplay(language)
            ?: list[0].toDisplay(language)

    /**
     * Obtiene el nombre para mostrar de un método de pago basado en su identificador.
     *
     * @param id Identificador del método de pago.
     * @return Nombre para mostrar del método de pago o el ID reemplazado si no se encuentra en la lista.
     */
    override fun getDisplayName(id: String): String {
        // Unknown ids fall back to the id itself with underscores shown as spaces, e.g.
        // "credit_card" becomes "credit card".
        return list.firstOrNull { it.id == id }?.toDisplay(language)?.displayName ?: id.replace("_", " ")
    }
}
