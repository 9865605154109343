// Stand-in for the AboutLibraries library (not served by the build's repositories): only the
// members this project calls. The library list is read from the app's raw resource
// "aboutlibraries" (JSON), which the real library's build plugin would generate.
package com.mikepenz.aboutlibraries

import android.content.Context
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import java.io.Serializable
import org.json.JSONObject

data class Libs(val libraries: List<Library>) : Serializable {

    class Builder {
        private var json: String? = null

        fun withJson(json: String): Builder = apply { this.json = json }

        fun build(): Libs {
            val root = JSONObject(requireNotNull(json) { "Please provide the required library data via the available APIs" })
            val licenses = root.optJSONObject("licenses")
            val items = root.getJSONArray("libraries")
            val libraries = (0 until items.length()).map { i ->
                val item = items.getJSONObject(i)
                val ids = item.optJSONArray("licenses")
                val itemLicenses = (0 until (ids?.length() ?: 0)).mapNotNull { j ->
                    val id = ids!!.getString(j)
                    licenses?.optJSONObject(id)?.let {
                        License(
                            name = it.optString("name", id),
                            url = it.optString("url").ifEmpty { null },
                            licenseContent = it.optString("content").ifEmpty { null },
                        )
                    }
                }.toSet()
                Library(name = item.getString("name"), licenses = itemLicenses)
            }
            return Libs(libraries.sortedBy { it.name.lowercase() })
        }
    }
}
