/*
 * Holds an AssetsSource as localSource and adds no behavior of its own.
 */
package settings

import app.data.AssetsSource

class SettingsStore(val localSource: AssetsSource)
