/*
 * Only carries a ReleasesRepository; the class declares no behaviour.
 */
package clipboard

import app.data.ReleasesRepository

class ClipboardHelper(val repository: ReleasesRepository)
