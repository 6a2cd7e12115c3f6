<?php
// Stand-in for the app's server (see README.md beside it): the names of the data files beside the requested list.php, one a line.
foreach (scandir(dirname($_SERVER['SCRIPT_FILENAME'])) as $f)
    if ($f[0] != '.' && substr($f, -4) != '.php')
        echo $f, "\n";
