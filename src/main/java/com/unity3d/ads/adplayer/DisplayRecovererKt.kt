/*
 * Builds a DisplayRecovererFactory lambda from the session, focus, orientation, diagnostics and
 * context dependencies. Each create call reads the displayRecovery feature flag and the
 * application context again, so a change to either takes effect on the next show without
 * rebuilding the factory.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.properties.ApplicationContextProvider

// The factory yields no recoverer when display recovery is disabled or no application context is available.
fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    contextProvider: ApplicationContextProvider,
    orientationRepository: OrientationRepository,
): DisplayRecovererFactory = DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
    if (!sessionRepository.featureFlags.displayRecovery) return@DisplayRecovererFactory null

    val context = contextProvider.applicationContext ?: return@DisplayRecovererFactory null
    // The recoverer is started on the caller's scope through also before it is returned, so the
    // caller gets an instance that is already started.
    DisplayRecoverer(
        opportunityId = opportunityId, adObject = adObject, sessionRepository = sessionRepository,
        focusRepository = focusRepository, sendDiagnosticEvent = sendDiagnosticEvent,
        context = context, orientationRepository = orientationRepository, showOptions = showOptions,
    ).also { it.start(scope) }
}
