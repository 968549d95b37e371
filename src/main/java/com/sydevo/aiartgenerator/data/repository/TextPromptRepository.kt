/*
 * Forwards text prompt storage calls to TextPromptDao. Inserts and deletes suspend straight
 * through, the existence check blocks the calling thread, and the list is read on the IO
 * dispatcher.
 */
package com.sydevo.aiartgenerator.data.repository

import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptDao
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TextPromptRepository @Inject constructor(private val textPromptDao: TextPromptDao) {

    suspend fun insert(textPromptModel: TextPromptModel) {
        textPromptDao.insert(textPromptModel)
    }

    suspend fun delete(textPromptModel: TextPromptModel) {
        textPromptDao.delete(textPromptModel)
    }

    /**
     * Each collection runs one query and emits a single newest-first snapshot; later inserts or
     * deletes are not pushed to it.
     */
    fun getAllPrompts(): Flow<List<TextPromptModel>> {
        return flow {
            emit(textPromptDao.getAllPrompts())
        }.flowOn(Dispatchers.IO)
    }

    fun isPromptExist(promptMessage: String): Boolean {
        return textPromptDao.isPromptExist(promptMessage)
    }

}
