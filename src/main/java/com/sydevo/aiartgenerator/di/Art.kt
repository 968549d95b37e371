/*
 * Injection qualifier annotation, kept in class files but hidden from runtime reflection.
 */
package com.sydevo.aiartgenerator.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Art
