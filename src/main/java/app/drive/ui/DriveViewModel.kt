/*
 * A view model that only holds the drive service, for callers to read.
 */
package app.drive.ui

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.DriveService

class DriveViewModel(val driveService: DriveService) : ViewModel()
