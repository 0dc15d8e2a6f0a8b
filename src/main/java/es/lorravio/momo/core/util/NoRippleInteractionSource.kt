package es.lorravio.momo.core.util

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Singleton para reutilizar la misma instancia de fuente de interacción sin ripple.
 * De esta forma, se evita crear instancias en cada recomposición.
 */
object NoRippleInteractionSource : MutableInteractionSource {
    /**
     * Always empty, so nothing observing this source ever sees a press or hover.
     */
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) { /* No se emite nada */ }

    /**
     * Reports success while dropping the interaction.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
