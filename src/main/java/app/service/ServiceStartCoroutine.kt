/*
 * Suspending wrapper that calls start on the given service.
 */
package app.service

import com.belvonor.viper4android.service.ViPERService

suspend fun startService(service: ViPERService) {
    service.start()
}
