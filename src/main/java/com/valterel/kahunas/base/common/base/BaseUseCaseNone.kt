/*
 * Parameterless counterpart of BaseUseCase: calling the instance with no arguments just returns
 * the flow from run.
 */
package com.valterel.kahunas.base.common.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.Flow

abstract class BaseUseCaseNone<out Type>
{
	abstract suspend fun run(): Flow<Either<ErrorEntity, Type>>

	suspend operator fun invoke(): Flow<Either<ErrorEntity, Type>> = run()
}
