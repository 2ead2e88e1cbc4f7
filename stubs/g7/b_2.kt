// Stand-in for the consent SDK's consent form type (only the type of AdManager.consentForm).
package g7

interface b_2
