package app.cleanup

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The records that the blocked app still has to sync before its block screen may close.
 */
class BlockDataSource(val repository: Repository = Repository()) {

    class Repository {
        val apps = MutableStateFlow(Apps(emptyList()))
    }

    class Apps(val items: List<String>)
}
