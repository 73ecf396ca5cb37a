/*
 * A login fragment with no members of its own that hands FragmentLoginBinding's inflate function
 * to BaseFragment.
 */
package com.valterel.kahunas.login

import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {
}
