package app.data

class FetchReleasesCoroutine(private val repository: ReleasesRepository) {
    /**
     * Suspending operator function that fetches the released apps from the remote source.
     * It returns a Result object that contains the fetched list of apps
     * or an error result.
     *
     * @return a Result object that contains the fetched list of apps or an error result
     */
    suspend operator fun invoke(): Result {
        // Returns the remote Result as is; exceptions from loadApps are not caught here.
        return repository.remote.loadApps()
    }
}
