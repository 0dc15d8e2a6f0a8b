/*
 * Wraps a single link that Gson reads from the "href" JSON key.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName

data class DocumentLink(
    @SerializedName("href")
    val href:String
)
