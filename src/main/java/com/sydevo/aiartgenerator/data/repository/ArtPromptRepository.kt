/*
 * A thin layer over the prompt DAO. getAllPrompts reads through a flow on the IO dispatcher, while
 * insert and delete simply forward from the caller's coroutine.
 */
package com.sydevo.aiartgenerator.data.repository

import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptDao
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ArtPromptRepository @Inject constructor(private val artPromptDao: ArtPromptDao) {

    /**
     * This is neither suspend nor flow-based, so the query runs on whatever thread calls it.
     */
    fun isPromptExist(promptMessage: String): Boolean = artPromptDao.isPromptExist(promptMessage)

    fun getAllPrompts(): Flow<List<ArtPromptModel>> =
        flow {
            // The list is read once per collection, so later table changes do not reach an
            // existing collector.
            emit(artPromptDao.getAllPrompts())
        }.flowOn(Dispatchers.IO)

    suspend fun insert(artPromptModel: ArtPromptModel) {
        artPromptDao.insert(artPromptModel)
    }

    suspend fun delete(artPromptModel: ArtPromptModel) {
        artPromptDao.delete(artPromptModel)
    }

}
