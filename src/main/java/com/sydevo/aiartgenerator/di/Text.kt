/*
 * Qualifier annotation for telling apart injected bindings of one type; binary retention.
 */
package com.sydevo.aiartgenerator.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Text
