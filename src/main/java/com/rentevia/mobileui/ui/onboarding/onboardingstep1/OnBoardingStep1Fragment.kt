/*
 * Drives the first onboarding screen, where the user picks one of three cards and then asks for a
 * verification to start. onCreate reads an OnBoardingRegisterInfo from the fragment arguments.
 * onViewCreated uses its email and phone number to fill or hide the first and third cards, then
 * picks a starting step and attaches listeners and observers. The chosen step lives in
 * currentStep, and updateCardSelection redraws the cards for it. handleNextClick reads
 * currentStep, validates the second card's form when that step is active, shows the progress bar
 * and calls the view model's startVerification.
 */
package com.rentevia.mobileui.ui.onboarding.onboardingstep1

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseFragment
import common.ActionClickListener
import app.sync.FragmentOnBoardingStep1Binding
import java.util.regex.Matcher
import java.util.regex.Pattern
import api.model.OnBoardingRegisterInfo
import onboarding.step1.StepSelectClickListener as FirstCardOrSendClickListener
import onboarding.step1.OnBoardingViewModel
import onboarding.step1.ExitTrackingClickListener as SecondCardOrCloseClickListener
import onboarding.step1.ShowErrorAction
import onboarding.step1.ShowWrongDataErrorAction
import utils.setTextInputShowError
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingStep1Fragment : BaseFragment<OnBoardingViewModel>() {
    lateinit var binding: FragmentOnBoardingStep1Binding
    /**
     * Set in onCreate, which the lifecycle runs before onCreateView and onViewCreated, so both can
     * read it. It is forwarded unchanged to every startVerification call.
     */
    private lateinit var onBoardingRegisterInfo: OnBoardingRegisterInfo

    // Paso seleccionado: 1 primera tarjeta, 2 formulario de la segunda tarjeta, 3 tercera tarjeta
    @JvmField var currentStep: Int = 1

    /**
     * Resolved by Koin's viewModel() delegate the first time it is read; getViewModel hands this
     * same instance to BaseFragment.
     */
    private val onBoardingViewModel: OnBoardingViewModel by viewModel()

    override fun getViewModel(): OnBoardingViewModel = onBoardingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept in binding so that the later lifecycle methods and handleNextClick can reach the
        // cards and buttons; reading binding before this point throws
        // UninitializedPropertyAccessException.
        val mBinding = FragmentOnBoardingStep1Binding.inflate(layoutInflater, null, false)
        binding = mBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty email hides the first card; otherwise the card's second text line shows
        // the email through a formatted string resource. The phone number does the same for the
        // third card below.
        if (onBoardingRegisterInfo.email.isNullOrEmpty()) {
            binding.firstCard.visibility = View.GONE
        } else {
            binding.firstCard.tvSecondText.text = getString(
                R.string.on_boarding_step1_first_card_second_text,
                onBoardingRegisterInfo.email
            )
        }

        if (onBoardingRegisterInfo.phoneNumber.isNullOrEmpty()) {
            binding.thirdCard.visibility = View.GONE
        } else {
            binding.thirdCard.tvSecondText.text = getString(
                R.string.on_boarding_step1_third_card_second_text,
                onBoardingRegisterInfo.phoneNumber
            )
        }

        // With no email the first card is hidden, so the second card and its form start selected;
        // for example, an email of "" gives step 2. Step 3 is never the starting step here, even
        // when a phone number exists.
        currentStep = if (onBoardingRegisterInfo.email.isNullOrEmpty()) 2 else 1
        updateCardSelection(currentStep)

        // Los índices eligen la acción de cada listener compartido
        binding.firstCard.setOnClickListener(FirstCardOrSendClickListener(this, 0))
        binding.secondCard.setOnClickListener(SecondCardOrCloseClickListener(this, 0))
        binding.thirdCard.setOnClickListener(ActionClickListener(9, this))
        binding.btSendVerificationCode.setOnClickListener(FirstCardOrSendClickListener(this, 1))
        binding.btClose.setOnClickListener(SecondCardOrCloseClickListener(this, 1))

        // Both view-model event streams go through BaseFragment's observeLiveData, each with an
        // action object built around this fragment.
        observeLiveData(viewModel.errorEvents, ShowErrorAction(this))
        observeLiveData(viewModel.missingOptIdEvents, ShowWrongDataErrorAction(this))
    }

    /**
     * Este método muestra el spinner de carga.
     */
    private fun showProgress() {
        // Called by handleNextClick just before each startVerification call; the method is
        // private, but the companion can still call it because a companion object can reach its
        // class's private members.
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Only the chosen card is marked selected and shows its second text line. The second card's
     * form is visible only in step 2, and the main title is hidden only in step 2. Any value other
     * than 1, 2 or 3 leaves the views unchanged.
     */
    fun updateCardSelection(step: Int) {
        when (step) {
            1 -> {
                binding.tvMainTitle.visibility = View.VISIBLE
                binding.firstCard.cardIsSelected = true
                binding.firstCard.setSecondTextVisible(true)

                binding.secondCard.cardIsSelected = false
                binding.secondCard.setFormVisible(false)
                binding.secondCard.setSecondTextVisible(false)

                binding.thirdCard.cardIsSelected = false
                binding.thirdCard.setSecondTextVisible(false)
            }

            2 -> {
                binding.tvMainTitle.visibility = View.GONE
                binding.firstCard.cardIsSelected = false
                binding.firstCard.setSecondTextVisible(false)

                binding.secondCard.cardIsSelected = true
                binding.secondCard.setFormVisible(true)
                binding.secondCard.setSecondTextVisible(true)

                binding.thirdCard.cardIsSelected = false
                binding.thirdCard.setSecondTextVisible(false)
            }

            3 -> {
                binding.tvMainTitle.visibility = View.VISIBLE
                binding.firstCard.cardIsSelected = false
                binding.firstCard.setSecondTextVisible(false)

                binding.secondCard.cardIsSelected = false
                binding.secondCard.setFormVisible(false)
                binding.secondCard.setSecondTextVisible(false)

                binding.thirdCard.cardIsSelected = true
                binding.thirdCard.setSecondTextVisible(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 (TIRAMISU) on, the typed getSerializable overload is used; older versions
        // use the untyped call with a cast. In both cases the arguments must hold an
        // OnBoardingRegisterInfo under "ROUTER_DATA", or this line throws.
        onBoardingRegisterInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "ROUTER_DATA",
                OnBoardingRegisterInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("ROUTER_DATA") as OnBoardingRegisterInfo
        }!!
    }

    companion object {
        const val DEFAULT_STEP = 0

        /**
         * Según el paso seleccionado, este método comprueba con patrones los datos del formulario (en el segundo
         * paso) y, si son correctos, pinta nuestro spinner de carga y llama a nuestro viewModel para realizar el
         * proceso de verificación.
         */
        @JvmStatic
        fun handleNextClick(fragment: OnBoardingStep1Fragment) {
            // Each branch passes currentStep itself as the step. Steps 1 and 3 start at once with
            // null insurance data, while step 2 first validates the form.
            when (fragment.currentStep) {
                1 -> {
                    fragment.showProgress()
                    fragment.viewModel.startVerification(
                        fragment.currentStep,
                        fragment.onBoardingRegisterInfo,
                        null
                    )
                }

                2 -> {
                    // Every check below runs even after an earlier one fails, so all wrong fields
                    // show their errors together; validInputs ends false if any check failed.
                    var validInputs = true

                    // compruebo el campo del tipo de seguro
                    val typeAux: String = fragment.binding.secondCard.form.insuranceType

                    // The first entry of the insurance_types array, or an empty value, counts as
                    // no type chosen and shows the error. Choosing any later entry passes and
                    // clears the error.
                    validInputs = if (typeAux == fragment.binding.secondCard.form.resources.getStringArray(R.array.insurance_types)[0] || typeAux.isEmpty()) {
                        fragment.binding.secondCard.form.showInsuranceTypeError(true)
                        false
                    } else {
                        fragment.binding.secondCard.form.showInsuranceTypeError(false)
                        true
                    }

                    // compruebo el campo de número de póliza

                    val insuranceNumber = fragment.binding.secondCard.form.insuranceNumber
                    // Accepts only 1 to 45 digits: "0012345" passes, while "", "12-34" and "A123"
                    // fail and show the error text.
                    val puI: Pattern = Pattern.compile("(^\\d{1,45}$)")
                    val ptI: Matcher = puI.matcher(insuranceNumber)




                                if (!ptI.matches()) {
                                    fragment.binding.secondCard.form.tilInsuranceNumber.setTextInputShowError(
                                        show = true,
                                        text = fragment.binding.secondCard.form.resources.getText(R.string.on_boarding_step1_form_insuranceNumber_error).toString()
                                    )
                                    validInputs = false
                                } else {
                                    fragment.binding.secondCard.form.tilInsuranceNumber.setTextInputShowError(show = false, text = "")
                                }




                    // compruebo el campo del email
                    val email: String = fragment.binding.secondCard.form.email
                    if ((email.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                        fragment.binding.secondCard.form.tilEmail.setTextInputShowError(show = false, text = "")
                    } else {
                        fragment.binding.secondCard.form.tilEmail.setTextInputShowError(show = true, text = fragment.binding.secondCard.form.resources.getText(R.string.on_boarding_email_error).toString())
                        validInputs = false
                    }

                    // Compruebo el campo del teléfono


                    val phoneNumber: String? = fragment.binding.secondCard.form.phoneNumber
                    // The phone number is optional: a null or empty value skips the check and
                    // leaves its error state as it was. Otherwise it needs 9 to 13 digits with an
                    // optional leading plus, so "+34600111222" (11 digits) passes and "60011122"
                    // (8 digits) fails.
                    if (!phoneNumber.isNullOrEmpty()) {
                        val puP: Pattern = Pattern.compile("^[+]?\\d{9,13}$")
                        val ptP: Matcher = puP.matcher(phoneNumber)
                        if (!ptP.matches()) {
                            fragment.binding.secondCard.form.tilPhoneNumber.setTextInputShowError(show = true, text = fragment.binding.secondCard.form.resources.getText(R.string.on_boarding_phone_num_error).toString())
                            validInputs = false
                        } else {
                            fragment.binding.secondCard.form.tilPhoneNumber.setTextInputShowError(show = false, text = "")
                        }
                    }



                    // Si todos los valores del formulario están ok, se envían los datos

                    if (validInputs) {
                        // The insurance data is read only after every check has passed, and this
                        // is the only call that gives startVerification a non-null third argument.
                        // When a check fails, neither showProgress nor startVerification is
                        // called.
                        val insuranceData = fragment.binding.secondCard.form.insuranceData
                        fragment.showProgress()
                        fragment.viewModel.startVerification(
                            fragment.currentStep,
                            fragment.onBoardingRegisterInfo,
                            insuranceData
                        )
                    }
                }

                // Step 3 works like step 1: no validation, the progress bar is shown, and
                // startVerification gets null insurance data.
                3 -> {
                    fragment.showProgress()
                    fragment.viewModel.startVerification(
                        fragment.currentStep,
                        fragment.onBoardingRegisterInfo,
                        null
                    )
                }
            }
        }
    }
}
