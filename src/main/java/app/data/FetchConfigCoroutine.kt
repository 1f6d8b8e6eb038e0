package app.data

class FetchConfigCoroutine(private val repository: ConfigRepository) {
    /**
     * Fetches the app's configuration from the remote source.
     * If the response is received successfully, the result contains the fetched configuration;
     * if an error occurs during the fetching process, it is an error result with an appropriate ErrorKind.
     *
     * @return a Result object containing the fetched configuration if successful, or an error result if an exception occurs during the fetching process
     */
    suspend operator fun invoke(): Result {
        // Delegates straight to the remote source; its Result, or any exception it throws, passes
        // through unchanged.
        return repository.remote.loadData()
    }

}
