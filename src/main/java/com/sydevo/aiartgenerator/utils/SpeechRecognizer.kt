package com.sydevo.aiartgenerator.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import java.util.Locale
import android.speech.SpeechRecognizer as AndroidSpeechRecognizer

/**
 * Voice input over the platform recogniser. The recogniser is made on the first start and again
 * after destroyRecognizer, so one instance can be started any number of times. Must be used on the
 * main thread, where all callbacks also arrive.
 */
class SpeechRecognizer(private val context: Context) {

    private var recognizer: AndroidSpeechRecognizer? = null

    /**
     * Listens for one utterance. onBeginOfSpeech runs once listening has started, onEndOfSpeech
     * when the user stops talking, then onResult gets the best match ("" when there is none) or
     * onError runs if recognition failed.
     */
    fun startSpeechRecognizer(
        onBeginOfSpeech: () -> Unit,
        onEndOfSpeech: () -> Unit,
        onResult: (String) -> Unit,
        onError: () -> Unit
    ) {
        val speechRecognizer = recognizer
            ?: AndroidSpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        // The callbacks are called through invoke(), since the listener's own methods of the same
        // names would otherwise be called instead.
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                onBeginOfSpeech.invoke()
            }

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {
                onEndOfSpeech.invoke()
            }

            override fun onError(error: Int) {
                showLog("SpeechRecognizer", "Recognition error: $error")
                onError.invoke()
            }

            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(AndroidSpeechRecognizer.RESULTS_RECOGNITION)
                onResult.invoke(matches?.firstOrNull().orEmpty())
            }

            override fun onPartialResults(partialResults: Bundle?) {}

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        }
        speechRecognizer.startListening(intent)
    }

    /**
     * Stops listening; what was heard so far is still recognised and delivered.
     */
    fun stopSpeechRecognizer() {
        recognizer?.stopListening()
    }

    fun destroyRecognizer() {
        recognizer?.destroy()
        recognizer = null
    }
}
