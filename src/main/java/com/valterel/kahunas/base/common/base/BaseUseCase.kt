/*
 * Base for use cases that take a parameter: subclasses implement run, and invoking the instance
 * delegates to it, returning a flow of Either error-or-result values.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.Flow

abstract class BaseUseCase<out Type, in Params>
{
	abstract suspend fun run(param: Params): Flow<Either<ErrorEntity, Type>>

	suspend operator fun invoke(params: Params): Flow<Either<ErrorEntity, Type>> = run(params)

	class None
}
