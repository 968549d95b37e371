/*
 * Hilt module providing app-wide singletons: the Room database with both DAOs, one Gson, and three
 * Retrofit stacks. Each service call goes through its Retrofit instance to an OkHttpClient.
 * @Named("Art") and @Named("Text") select the interceptor, client and Retrofit for the image and
 * text services, and the unqualified chain, with no interceptor, serves ApiTextFilteredService.
 * All clients use 30-second connect, read and write timeouts.
 */
package com.sydevo.aiartgenerator.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sydevo.aiartgenerator.data.repository.ImagesRepository
import com.sydevo.aiartgenerator.data.room.AppDatabase
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptDao
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptDao
import com.sydevo.aiartgenerator.network.api.ApiArtService
import com.sydevo.aiartgenerator.network.api.ApiTextFilteredService
import com.sydevo.aiartgenerator.network.api.ApiTextService
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteRepo
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@dagger.Module
object Module {
    // One setting, the JVM property aiart.api.base.url, points the three services at another server
    // (the local stand-in in stubs/server); unset, as on a device, each keeps its own URL.
    private val apiBaseUrl: String? = System.getProperty("aiart.api.base.url")
    /**
     * apiBaseUrl is read once when this object initialises; an override with a path must end in
     * '/', or Retrofit's baseUrl throws IllegalArgumentException when that Retrofit is built.
     */
    private val artBaseUrl = apiBaseUrl ?: "https://api.stability.ai"
    private val textFilterBaseUrl = apiBaseUrl ?: "https://moderation.example/"

    @Provides
    @Singleton
    fun providesAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // allowMainThreadQueries lets the non-suspend getAllPrompts and isPromptExist run on the
        // main thread without Room's check throwing; the database file is named PromptsDB.
        return Room.databaseBuilder(context, AppDatabase::class.java, "PromptsDB").allowMainThreadQueries().fallbackToDestructiveMigrationFrom().build()
    }

    @Provides
    @Singleton
    fun providesTextPromptDao(appDatabase: AppDatabase): TextPromptDao = appDatabase.textPromptDao()

    @Provides
    @Singleton
    fun providesArtPromptDao(appDatabase: AppDatabase): ArtPromptDao = appDatabase.artPromptDao()

    @Provides
    @Singleton
    fun getGson(): Gson = GsonBuilder().serializeNulls().setLenient().create()

    @Provides
    @Singleton
    fun getApiTextService(@Named("Text") retrofit: Retrofit): ApiTextService = retrofit.create(ApiTextService::class.java)

    @Provides
    @Singleton
    fun getApiArtService(@Named("Art") retrofit: Retrofit): ApiArtService = retrofit.create(ApiArtService::class.java)

    @Provides
    @Named("Art")
    @Singleton
    fun getArtOkHttpClient(@Named("Art") interceptor: Interceptor): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(interceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build()
    }

    @Provides
    @Named("Text")
    @Singleton
    fun getTextOkHttpClient(@Named("Text") interceptor: Interceptor): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(interceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build()
    }

    @Provides
    @Named("Art")
    @Singleton
    fun getInterceptor(): Interceptor {
        return Interceptor {
            // addHeader appends, so a header a service method already set is sent twice rather
            // than replaced; Accept asks the server for PNG bytes instead of JSON.
            val request = it.request().newBuilder().also { request ->
                request.addHeader("Content-Type", "application/json")
                request.addHeader("Accept", "image/png")
            }.build()
            return@Interceptor it.proceed(request)
        }
    }

    @Provides
    @Named("Text")
    @Singleton
    fun getTextInterceptor(): Interceptor {
        return Interceptor {
            // Rebuilds and forwards each request unchanged, so the Text client adds no headers of
            // its own.
            val request = it.request().newBuilder().build()
            return@Interceptor it.proceed(request)
        }
    }

    @Provides
    @Named("Text")
    @Singleton
    fun getTextRetrofit(@Named("Text") client: OkHttpClient, gson: Gson): Retrofit {
        // Uses the override when set and its own fixed host otherwise, the same pattern as the two
        // base-URL fields above.
        return Retrofit.Builder().baseUrl(apiBaseUrl ?: "https://assistant.example/").client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    @Provides
    @Named("Art")
    @Singleton
    fun getRetrofit(@Named("Art") client: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder().baseUrl(artBaseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    @Provides
    @Singleton
    fun providesImagesRepository(): ImagesRepository {
        // Built with no dependencies; @Singleton gives one shared instance per application
        // component.
        return ImagesRepository()
    }

    @Provides
    @Singleton
    fun provideInterceptor(): Interceptor {
        return Interceptor {
            val request = it.request().newBuilder().build()
            return@Interceptor it.proceed(request)
        }
    }

    @Provides
    @Singleton
    fun providesRemoteRepo(): RemoteRepo {
        return RemoteRepo()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Unqualified client with no interceptor; provideRetrofit receives it because neither side
        // carries a qualifier.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        // textFilterBaseUrl gives this chain its own server, separate from the Text chain unless
        // the shared override points all three at one host.
        return Retrofit.Builder()
            .baseUrl(textFilterBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiTextFilteredService {
        return retrofit.create(ApiTextFilteredService::class.java)
    }
}
