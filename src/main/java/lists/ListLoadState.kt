/*
 * Wraps a loaded app list; @JvmField exposes items to Java as a plain field.
 */
package lists

import app.data.AppItem

class ListLoadState(@JvmField val items: List<AppItem>)
