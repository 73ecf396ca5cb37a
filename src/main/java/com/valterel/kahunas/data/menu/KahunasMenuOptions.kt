/*
 * Names every destination a menu row can open, with Empty as the no-destination value.
 */
package com.valterel.kahunas.data.menu

enum class KahunasMenuOptions {
    Empty,
    MyAccount,
    CheckIns,
    ProgressDataAndPhotos,
    Goals,
    Supplements,
    Cardio,
    ExerciseLibrary,
    Vault,
    InitialQuestionnaire,
    NeedHelp,
    WelcomePack
}
