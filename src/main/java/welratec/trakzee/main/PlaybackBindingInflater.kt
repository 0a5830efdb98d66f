/*
 * Singleton function object that inflates ActivityPlaybackBinding wherever a (LayoutInflater) ->
 * ActivityPlaybackBinding function is expected.
 */
package welratec.trakzee.main

import android.view.LayoutInflater

import ui.binding.ActivityPlaybackBinding

/**
 * Function-reference object for [ActivityPlaybackBinding].
 */
internal object PlaybackBindingInflater :
    (LayoutInflater) -> ActivityPlaybackBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityPlaybackBinding.inflate(inflater)
}
