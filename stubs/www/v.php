<?php
// Stand-in for the app's server (see README.md beside it).
echo trim(file_get_contents(__DIR__ . '/version.txt'));
