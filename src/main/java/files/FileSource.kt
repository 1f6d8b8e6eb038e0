/*
 * Only carries a KeyValueRepository; the class declares no behaviour.
 */
package files

import app.data.KeyValueRepository

class FileSource(val repository: KeyValueRepository)
